/*
 * An option's id and the name CardListAdapter shows as the row title.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

data class ItemOptionDomain(
    val id: Int,
    val name: String
)
