/*
 * One industry: numeric id, name, icon string and the sensitive words it owns.
 */
package com.lanrania.module_custom.model

data class Industry(
    val id: Int,
    val name: String,
    val icon: String,
    val words: List<SensitiveWord>
)
