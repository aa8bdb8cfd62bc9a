package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain

interface ReturnDao {
    fun getReturn(id: Int): ReturnDomain?

    fun getReturnsByInvoice(movSecuencia: Int): List<ReturnDomain>

    /** Saves the return and its lines; returns the new return's id. */
    fun insertReturn(document: ReturnDomain): Long

    fun deleteReturn(id: Int)
}
