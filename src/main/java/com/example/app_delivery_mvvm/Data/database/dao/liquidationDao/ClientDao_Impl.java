package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.example.app_delivery_mvvm.Data.database.AppDatabase;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DocLiquidationDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * ClientDao over the app's SQLite database. Every query takes its values as parameters.
 */
public final class ClientDao_Impl implements ClientDao {
    private final AppDatabase __db;

    public ClientDao_Impl(@NonNull AppDatabase __db) {
        this.__db = __db;
    }

    private SQLiteDatabase readable() {
        return __db.getReadableDatabase();
    }

    @Override
    @NonNull
    public List<InvoiceDomain> getInvoicesByClient(@NonNull String clieCodigo) {
        final String _sql = "SELECT i.mov_secuencia, i.mov_codigo, i.cia_codigo, i.clie_codigo, i.mov_fecha, i.mov_monto, i.entrega, i.devolucion, l.id_liquidacion, l.entregar, l.cobrar FROM invoice i LEFT JOIN liquidation l ON l.mov_secuencia = i.mov_secuencia WHERE i.clie_codigo = ? ORDER BY i.mov_secuencia";
        final Cursor _cursor = readable().rawQuery(_sql, new String[]{clieCodigo});
        try {
            final List<InvoiceDomain> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A document outside any liquidation has no row there, so its liquidation is null.
                final DocLiquidationDomain _liquidation = _cursor.isNull(8) ? null
                        : new DocLiquidationDomain(_cursor.getInt(8), _cursor.getInt(9) != 0, _cursor.getInt(10) != 0);
                _result.add(new InvoiceDomain(_cursor.getInt(0), _cursor.getString(1), _cursor.getString(2),
                        _cursor.getString(3), _cursor.getString(4), _cursor.getDouble(5), _cursor.getInt(6) != 0,
                        _cursor.getInt(7) != 0, _liquidation, null, null));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    @NonNull
    public List<InvoiceDetailDomain> getDetailsByInvoice(int movSecuencia) {
        final String _sql = "SELECT id, mov_secuencia, item_codigo, item_nombre, item_cantidad, cantidad_entregada, cantidad_devolver FROM invoice_detail WHERE mov_secuencia = ? ORDER BY id";
        final Cursor _cursor = readable().rawQuery(_sql, new String[]{String.valueOf(movSecuencia)});
        try {
            final List<InvoiceDetailDomain> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new InvoiceDetailDomain(_cursor.getInt(0), _cursor.getInt(1), _cursor.getString(2),
                        _cursor.getString(3), _cursor.getDouble(4), _cursor.getDouble(5), _cursor.getDouble(6)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    @NonNull
    public List<CxcInvoiceDomain> getCxcByInvoice(@NonNull String clieCodigo, @NonNull String movCodigo) {
        final String _sql = "SELECT fact_secuencia, cia_codigo, clie_codigo, fact_tipo, fact_codigo, fact_fecha, fact_vence, fact_monto, fact_balance FROM cxc_factura WHERE clie_codigo = ? AND trim(fact_tipo) || trim(fact_codigo) = ? ORDER BY fact_secuencia";
        final Cursor _cursor = readable().rawQuery(_sql, new String[]{clieCodigo, movCodigo});
        try {
            final List<CxcInvoiceDomain> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new CxcInvoiceDomain(_cursor.getInt(0), _cursor.getString(1), _cursor.getString(2),
                        _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6),
                        _cursor.getDouble(7), _cursor.getDouble(8), false, false));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Double getPendingAmount(@NonNull String clieCodigo, @NonNull String movCodigo) {
        final String _sql = "SELECT SUM(monto_pago) FROM voucher_detail WHERE clie_codigo = ? AND mov_codigo = ? AND enviado = 0";
        final Cursor _cursor = readable().rawQuery(_sql, new String[]{clieCodigo, movCodigo});
        try {
            // SUM over no rows is NULL.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getDouble(0) : null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    @NonNull
    public List<VoucherDetailDomain> getVoucherDetail(@NonNull String movCodigo, @NonNull String clieCodigo) {
        final String _sql = "SELECT id, clie_codigo, mov_codigo, monto_pago, enviado FROM voucher_detail WHERE mov_codigo = ? AND clie_codigo = ? ORDER BY id";
        final Cursor _cursor = readable().rawQuery(_sql, new String[]{movCodigo, clieCodigo});
        try {
            final List<VoucherDetailDomain> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new VoucherDetailDomain(_cursor.getInt(0), _cursor.getString(1), _cursor.getString(2),
                        _cursor.getDouble(3), _cursor.getInt(4) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
