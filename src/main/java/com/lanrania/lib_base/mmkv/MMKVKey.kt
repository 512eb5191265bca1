/*
 * Names the string keys under which app values are kept in MMKV, such as first-open time, privacy
 * prompt flags, user info, default-script creation and last feedback date.
 */
package com.lanrania.lib_base.mmkv

object MMKVKey {
    /**
     * 首次打开的时间
     */
    const val FIRST_OPEN_TIME = "FIRST_OPEN_TIME"

    /**
     * 首次打开隐私协议
     */
    const val FIRST_OPEN_PRIVACY = "FIRST_OPEN_PRIVACY"

    /**
     * 首次打开：底部弹窗 隐私协议
     */
    const val FIRST_OPEN_PRIVACY_BOTTOM = "FIRST_OPEN_PRIVACY_BOTTOM"

    /**
     * 首次显示隐私协议
     */
    const val FIRST_SHOW_PRIVACY = "FIRST_SHOW_PRIVACY"

    /**
     * 用户基本信息
     */
    const val USER_INFO = "USER_INFO"

    /**
     * 默认脚本是否已创建
     */
    const val DEFAULT_SCRIPT_CREATED = "DEFAULT_SCRIPT_CREATED"

    /**
     * 最后一次意见反馈提交的日期
     */
    const val LAST_FEEDBACK_SUBMIT_DATE = "LAST_FEEDBACK_SUBMIT_DATE"
}
