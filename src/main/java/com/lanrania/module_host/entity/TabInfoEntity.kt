package com.lanrania.module_host.entity

/** One bottom tab of the main screen. */
data class TabInfoEntity(val title: String) {
    companion object {
        /** In page order: Home, Mine. */
        val data = listOf(TabInfoEntity("首页"), TabInfoEntity("我的"))
    }
}
