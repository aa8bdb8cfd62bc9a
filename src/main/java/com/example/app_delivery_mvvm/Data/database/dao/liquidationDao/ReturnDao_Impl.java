/*
 * Reads and writes return documents and their lines with SQL, using ClientDao_Impl's static query
 * and insert helpers. A read runs in two steps. First, returns loads the headers and registers an
 * empty line list for each id. Then fetchRelatedItems loads the lines for all those ids with one
 * IN query and adds them to those same lists. An insert saves a header and its lines in one
 * transaction.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.example.app_delivery_mvvm.Data.database.AppDatabase;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnLineDomain;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** ReturnDao over the app's SQLite database. */
public final class ReturnDao_Impl implements ReturnDao {
    private final AppDatabase __db;

    public ReturnDao_Impl(@NonNull AppDatabase __db) {
        this.__db = __db;
    }

    /**
     * where is pasted into the SQL. Callers pass a fixed condition with ? placeholders and put the
     * values in args.
     */
    private List<ReturnDomain> returns(String where, Object... args) {
        // Each return's list of lines is the one in the map under its id, filled in one pass.
        final LongSparseArray<ArrayList<ReturnLineDomain>> _lines = new LongSparseArray<>();
        final List<ReturnDomain> _result = ClientDao_Impl.query(__db, "SELECT * FROM return_document WHERE " + where + " ORDER BY id", c -> {
            final ArrayList<ReturnLineDomain> _list = new ArrayList<>();
            // The list stored under the id is the same object given to the ReturnDomain, so lines
            // added through the map later show up in the result.
            _lines.put(c.getLong(0), _list);
            return new ReturnDomain(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), _list);
        }, args);
        // The map goes to CallbackRouter, with this DAO and 1, only after all headers are read.
        new CallbackRouter(this, 1).invoke(_lines);
        return _result;
    }

    /** Fills each return's list in the map with its lines. */
    public static Object fetchRelatedItems(ReturnDao_Impl dao, LongSparseArray<ArrayList<ReturnLineDomain>> map) {
        // With no returns there are no ids, so no line query runs.
        if (map.isEmpty()) {
            return Unit.INSTANCE;
        }
        final StringBuilder _keys = new StringBuilder();
        final Object[] _args = new Object[map.size()];
        for (int i = 0; i < map.size(); i++) {
            // One placeholder per id: three returns give IN (?, ?, ?).
            _keys.append(i == 0 ? "?" : ", ?");
            _args[i] = map.keyAt(i);
        }
        // Column 1 of a line is its return id and picks its list. Lines arrive in id order, so
        // each list keeps that order.
        ClientDao_Impl.query(dao.__db,
                "SELECT * FROM return_line WHERE return_id IN (" + _keys + ") ORDER BY id",
                c -> map.get(c.getLong(1)).add(new ReturnLineDomain(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getDouble(4), c.getString(5))),
                _args);
        return Unit.INSTANCE;
    }

    @Override
    public ReturnDomain getReturn(int id) {
        final List<ReturnDomain> _rows = returns("id = ?", id);
        // Null when no return has that id.
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    @NonNull
    public List<ReturnDomain> getReturnsByInvoice(int movSecuencia) {
        return returns("mov_secuencia = ?", movSecuencia);
    }

    @Override
    public long insertReturn(@NonNull ReturnDomain document) {
        __db.getWritableDatabase().beginTransaction();
        try {
            // The header's new id becomes the return_id of each line. If any insert throws, the
            // success mark is never set and the whole return rolls back.
            final long _id = ClientDao_Impl.insert(__db, "INSERT INTO return_document (mov_secuencia, clie_codigo, tipo, fecha) VALUES (?, ?, ?, ?)",
                    document.getMovSecuencia(), document.getClieCodigo(), document.getTipo(), document.getFecha());
            for (ReturnLineDomain line : document.getLines()) {
                ClientDao_Impl.insert(__db, "INSERT INTO return_line (return_id, item_codigo, item_nombre, cantidad, motivo) VALUES (?, ?, ?, ?, ?)",
                        _id, line.getItemCodigo(), line.getItemNombre(), line.getCantidad(), line.getMotivo());
            }
            __db.getWritableDatabase().setTransactionSuccessful();
            return _id;
        } finally {
            __db.getWritableDatabase().endTransaction();
        }
    }

    @Override
    public void deleteReturn(int id) {
        // Lines are deleted first, then the header.
        __db.getWritableDatabase().execSQL("DELETE FROM return_line WHERE return_id = ?", new Object[]{id});
        __db.getWritableDatabase().execSQL("DELETE FROM return_document WHERE id = ?", new Object[]{id});
    }
}
