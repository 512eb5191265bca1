/*
 * Wraps the complete list of industries, each holding its own sensitive words.
 */
package com.lanrania.module_custom.model

data class IndustriesData(
    val industries: List<Industry>
)
