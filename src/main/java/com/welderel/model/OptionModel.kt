/*
 * Pairs an integer key with a name, and toString returns only the name.
 */
package com.welderel.model

data class OptionModel(
    var key: Int,
    var name: String
) {
    override fun toString(): String {
        return name;
    }
}
