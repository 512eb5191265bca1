/*
 * A single sensitive word paired with its type, both kept as plain strings.
 */
package com.lanrania.module_custom.model

data class SensitiveWord(
    val word: String,
    val type: String
)
