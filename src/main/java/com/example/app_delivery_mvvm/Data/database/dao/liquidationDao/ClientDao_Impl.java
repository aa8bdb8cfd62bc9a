/*
 * Implements ClientDao with raw SQL on the AppDatabase helper, binding values as statement
 * arguments. Reads go through the static query helper, which maps each cursor row with a
 * RowMapper, and through first, which keeps the first mapped row or null. Writes go through
 * execute, and insert returns the new row id. Writes made of several statements wrap the same
 * writable database in a transaction. ReturnDao_Impl reuses the static query and insert helpers.
 * Boolean columns are stored as 1 or 0 and read back with flag.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;


import com.example.app_delivery_mvvm.Data.database.AppDatabase;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ConfigurationUserDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DocLiquidationDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VisitClientDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ClientDao over the app's SQLite database. Every statement takes its values as parameters.
 */
public final class ClientDao_Impl implements ClientDao {
    /**
     * The helper opens the database on the first getReadableDatabase or getWritableDatabase call
     * and returns that same instance afterwards.
     */
    private final AppDatabase __db;

    public ClientDao_Impl(AppDatabase __db) {
        this.__db = __db;
    }

    /**
     * Turns the cursor's current row into one value. It is called once per row and must not move
     * the cursor, or rows would be skipped.
     */
    interface RowMapper<T> {
        T map(Cursor cursor);
    }

    static <T> List<T> query(AppDatabase db, String sql, RowMapper<T> mapper, Object... args) {
        // rawQuery takes only string arguments, so each value is turned into text: 12 becomes "12"
        // and 1.5 becomes "1.5".
        final String[] _args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            _args[i] = String.valueOf(args[i]);
        }
        final Cursor _cursor = db.getReadableDatabase().rawQuery(sql, _args);
        try {
            // The list is sized to the row count up front, then filled in cursor order.
            final List<T> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(mapper.map(_cursor));
            }
            return _result;
        } finally {
            // Closed in finally, so a mapper that throws still releases the cursor.
            _cursor.close();
        }
    }

    private <T> List<T> query(String sql, RowMapper<T> mapper, Object... args) {
        return query(__db, sql, mapper, args);
    }

    /**
     * Null when no row matches. Otherwise the first row in the query's order; the other rows are
     * still mapped, then dropped.
     */
    private <T> T first(String sql, RowMapper<T> mapper, Object... args) {
        final List<T> _rows = query(sql, mapper, args);
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    private void execute(String sql, Object... args) {
        // Unlike query, these arguments keep their Java types when bound, so ints and doubles go
        // in as numbers, not text.
        __db.getWritableDatabase().execSQL(sql, args);
    }

    /** Runs an INSERT and returns the new row's id. */
    static long insert(AppDatabase db, String sql, Object... args) {
        // The statement is compiled once and bound at 1-based positions: args[0] fills the first
        // ?.
        final SQLiteStatement _statement = db.getWritableDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(_statement, i + 1, args[i]);
            }
            // executeInsert returns the row id of the new row, or -1 when the insert fails.
            return _statement.executeInsert();
        } finally {
            _statement.close();
        }
    }

    /**
     * Any nonzero integer counts as true, so 1 and 2 both read as set.
     */
    private static boolean flag(Cursor cursor, int column) {
        return cursor.getInt(column) != 0;
    }

    /**
     * The LEFT JOIN keeps clients that have no visit row; for them the visit columns come back
     * NULL.
     */
    private static final String CLIENT_SQL = "SELECT c.cia_codigo, c.clie_codigo, c.clie_nombre, v.inicio_fin, c.latitud, c.longitud FROM client c LEFT JOIN visit v ON v.cia_codigo = c.cia_codigo AND v.clie_codigo = c.clie_codigo";

    private static ClientDomain client(Cursor c) {
        // Column 3 is visit.inicio_fin, which is NULL for a client without a visit, so it is
        // checked with isNull before flag and then reads as false.
        return new ClientDomain(c.getString(0), c.getString(1), c.getString(2), !c.isNull(3) && flag(c, 3), c.getDouble(4), c.getDouble(5));
    }

    @Override
    public List<ClientDomain> getRouteClients() {
        // Requiring a visit row narrows the LEFT JOIN to route clients only.
        return query(CLIENT_SQL + " WHERE v.clie_codigo IS NOT NULL ORDER BY c.clie_nombre", ClientDao_Impl::client);
    }

    @Override
    public ClientDomain getClient(String ciaCodigo, String clieCodigo) {
        // Null when no client row matches both codes.
        return first(CLIENT_SQL + " WHERE c.cia_codigo = ? AND c.clie_codigo = ?", ClientDao_Impl::client, ciaCodigo, clieCodigo);
    }

    @Override
    public VisitClientDomain getVisit(String ciaCodigo, String clieCodigo) {
        // SELECT * is read by position, so this mapping follows the visit table's column order.
        return first("SELECT * FROM visit WHERE cia_codigo = ? AND clie_codigo = ?",
                c -> new VisitClientDomain(c.getString(0), c.getString(1), flag(c, 2), flag(c, 3), c.getString(4)), ciaCodigo, clieCodigo);
    }

    @Override
    public void updateVisit(String ciaCodigo, String clieCodigo, boolean enviada, boolean inicioFin, String estado) {
        // Booleans are stored as 1 or 0 to match what flag reads. If the visit does not exist, no
        // row changes and no error is raised.
        execute("UPDATE visit SET enviada = ?, inicio_fin = ?, estado = ? WHERE cia_codigo = ? AND clie_codigo = ?",
                enviada ? 1 : 0, inicioFin ? 1 : 0, estado, ciaCodigo, clieCodigo);
    }

    @Override
    public void updateLocation(String ciaCodigo, String clieCodigo, double latitud, double longitud) {
        execute("UPDATE client SET latitud = ?, longitud = ? WHERE cia_codigo = ? AND clie_codigo = ?", latitud, longitud, ciaCodigo, clieCodigo);
    }

    @Override
    public ConfigurationUserDomain getConfigurationUser() {
        // Null when the table is empty. Only the first row is read.
        return first("SELECT * FROM configuration LIMIT 1",
                c -> new ConfigurationUserDomain(c.getString(0), flag(c, 1)));
    }

    @Override
    public void setConfigurationUser(ConfigurationUserDomain configuration) {
        final SQLiteDatabase _db = __db.getWritableDatabase();
        // execute asks the helper for the writable database again and gets this same instance, so
        // the DELETE and the INSERT share the transaction: either the new row replaces the old one
        // or the old one stays.
        _db.beginTransaction();
        try {
            execute("DELETE FROM configuration");
            execute("INSERT INTO configuration VALUES (?, ?)",
                    configuration.getUsuario(), configuration.getAllowDocumentPrinting() ? 1 : 0);
            // Without this call, endTransaction rolls back. That is what happens when the INSERT
            // throws.
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public CxcDeliveryDomain getCxcDelivery() {
        // A SELECT with only scalar subqueries gives exactly one row, so first never yields null
        // here. Example: 5 liquidation rows to deliver, 3 of whose invoices have entrega = 1, 2
        // receivables with a balance, and vouchers of 40 and 60 give (5, 3, 2, 100.0). COALESCE
        // makes the sum 0 when there are no vouchers.
        return first("SELECT (SELECT COUNT(*) FROM liquidation WHERE entregar = 1), (SELECT COUNT(*) FROM invoice i JOIN liquidation l ON l.mov_secuencia = i.mov_secuencia WHERE l.entregar = 1 AND i.entrega = 1), (SELECT COUNT(*) FROM cxc_factura WHERE fact_balance > 0), (SELECT COALESCE(SUM(monto_pago), 0) FROM voucher_detail)",
                c -> new CxcDeliveryDomain(c.getInt(0), c.getInt(1), c.getInt(2), c.getDouble(3)));
    }

    /**
     * The ten tables cleared by deleteAllData. configuration is not among them, so the stored user
     * survives.
     */
    private static final String[] ROUTE_TABLES = {"client", "visit", "invoice", "invoice_detail", "liquidation",
            "cxc_factura", "voucher_detail", "history", "return_document", "return_line"};

    /**
     * The Java form of the suspend deleteAllData: it takes the continuation and returns a result
     * object.
     */
    @Override
    public Object deleteAllData(Continuation<? super Unit> $completion) {
        final SQLiteDatabase _db = __db.getWritableDatabase();
        _db.beginTransaction();
        try {
            // The work goes to CallbackRouter, with this DAO and 0, while the transaction is open.
            // If it throws, the transaction is never marked successful and endTransaction rolls
            // the deletes back.
            final Object _result = new CallbackRouter(this, 0).invoke($completion);
            _db.setTransactionSuccessful();
            return _result;
        } finally {
            _db.endTransaction();
        }
    }

    /** The body of the deleteAllData transaction. */
    public static Object executeSuspend(ClientDao_Impl dao, Continuation<? super Unit> $completion) {
        // Deletes table by table in the listed order. It opens no transaction of its own;
        // all-or-nothing comes from deleteAllData's transaction.
        for (String _table : ROUTE_TABLES) {
            dao.execute("DELETE FROM " + _table);
        }
        return Unit.INSTANCE;
    }

    /**
     * One row per invoice of the client, ordered by mov_secuencia; columns 8 to 10 come from
     * liquidation.
     */
    @Override
    public List<InvoiceDomain> getInvoicesByClient(String clieCodigo) {
        // A document outside any liquidation has no row there, so its liquidation is null.
        return query("SELECT i.mov_secuencia, i.mov_codigo, i.cia_codigo, i.clie_codigo, i.mov_fecha, i.mov_monto, i.entrega, i.devolucion, l.id_liquidacion, l.entregar, l.cobrar FROM invoice i LEFT JOIN liquidation l ON l.mov_secuencia = i.mov_secuencia WHERE i.clie_codigo = ? ORDER BY i.mov_secuencia",
                c -> new InvoiceDomain(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getDouble(5),
                        flag(c, 6), flag(c, 7), c.isNull(8) ? null : new DocLiquidationDomain(c.getInt(8), flag(c, 9), flag(c, 10)), null, null),
                clieCodigo);
    }

    @Override
    public List<InvoiceDetailDomain> getDetailsByInvoice(int movSecuencia) {
        // Lines in id order, read by position from SELECT *.
        return query("SELECT * FROM invoice_detail WHERE mov_secuencia = ? ORDER BY id",
                c -> new InvoiceDetailDomain(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getDouble(4), c.getDouble(5), c.getDouble(6)),
                movSecuencia);
    }

    @Override
    public void setDelivered(int movSecuencia, boolean entrega) {
        // Changes nothing when no invoice has that sequence.
        execute("UPDATE invoice SET entrega = ? WHERE mov_secuencia = ?", entrega ? 1 : 0, movSecuencia);
    }

    @Override
    public void setDeliveredQuantity(int id, double cantidadEntregada) {
        execute("UPDATE invoice_detail SET cantidad_entregada = ? WHERE id = ?", cantidadEntregada, id);
    }

    @Override
    public void setReturned(int movSecuencia, boolean devolucion) {
        execute("UPDATE invoice SET devolucion = ? WHERE mov_secuencia = ?", devolucion ? 1 : 0, movSecuencia);
    }

    @Override
    public List<CxcInvoiceDomain> getCxcByInvoice(String clieCodigo, String movCodigo) {
        // The stored type and code are trimmed and joined before comparing, so type "X " with code
        // " 12" matches movCodigo "X12". The two false flags at the end of each row are set here,
        // not read from the table.
        return query("SELECT * FROM cxc_factura WHERE clie_codigo = ? AND trim(fact_tipo) || trim(fact_codigo) = ? ORDER BY fact_secuencia",
                c -> new CxcInvoiceDomain(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5),
                        c.getString(6), c.getDouble(7), c.getDouble(8), false, false),
                clieCodigo, movCodigo);
    }

    @Override
    public void saveCxc(List<CxcInvoiceDomain> receivables) {
        for (CxcInvoiceDomain c : receivables) {
            // Nine values in column order. A row that clashes with a unique key is replaced, so
            // saving the same receivable twice leaves one row. Each row is written by its own
            // statement, so rows saved before a failing one stay.
            execute("INSERT OR REPLACE INTO cxc_factura VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    c.getFactSecuencia(), c.getCiaCodigo(), c.getClieCodigo(), c.getFactTipo(), c.getFactCodigo(), c.getFactFecha(),
                    c.getFactVence(), c.getFactMonto(), c.getFactBalance());
        }
    }

    /**
     * Adds only the unsent payments (enviado = 0) of that client and document: unsent 40 and 60
     * plus a sent 25 give 100.0. With no unsent payment the result is null, not 0.
     */
    @Override
    public Double getPendingAmount(String clieCodigo, String movCodigo) {
        // SUM over no rows is NULL.
        return first("SELECT SUM(monto_pago) FROM voucher_detail WHERE clie_codigo = ? AND mov_codigo = ? AND enviado = 0",
                c -> c.isNull(0) ? null : c.getDouble(0), clieCodigo, movCodigo);
    }

    private static final String VOUCHER_SQL = "SELECT * FROM voucher_detail";

    /**
     * Reads the five leading columns by position, the fifth as a flag.
     */
    private static VoucherDetailDomain voucher(Cursor c) {
        return new VoucherDetailDomain(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), flag(c, 4));
    }

    @Override
    public List<VoucherDetailDomain> getVoucherDetail(String movCodigo, String clieCodigo) {
        return query(VOUCHER_SQL + " WHERE mov_codigo = ? AND clie_codigo = ? ORDER BY id", ClientDao_Impl::voucher, movCodigo, clieCodigo);
    }

    @Override
    public List<VoucherDetailDomain> getVouchersByClient(String clieCodigo) {
        return query(VOUCHER_SQL + " WHERE clie_codigo = ? ORDER BY id", ClientDao_Impl::voucher, clieCodigo);
    }

    @Override
    public long insertVoucher(String clieCodigo, String movCodigo, double montoPago) {
        // Only three columns are given, so the other columns take the table's defaults; the new id
        // is returned.
        return insert(__db, "INSERT INTO voucher_detail (clie_codigo, mov_codigo, monto_pago) VALUES (?, ?, ?)", clieCodigo, movCodigo, montoPago);
    }

    /**
     * Deleting a sent or unknown id changes nothing and raises no error.
     */
    @Override
    public void deleteVoucher(int id) {
        // A payment already sent stays.
        execute("DELETE FROM voucher_detail WHERE id = ? AND enviado = 0", id);
    }

    @Override
    public List<HistoryDocumentDomain> getHistory(int movSecuencia, String clieCodigo) {
        // Twelve columns read by position, the last one as the print flag.
        return query("SELECT * FROM history WHERE mov_secuencia = ? AND clie_codigo = ? ORDER BY id",
                c -> new HistoryDocumentDomain(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4), c.getString(5),
                        c.getString(6), c.getString(7), c.getString(8), c.getInt(9), c.getInt(10), flag(c, 11)),
                movSecuencia, clieCodigo);
    }

    @Override
    public long insertHistory(HistoryDocumentDomain h) {
        // id is left for the table to fill; the returned value is the new row id, or -1 if the
        // insert fails.
        return insert(__db, "INSERT INTO history (identificador, mov_secuencia, clie_codigo, doc_codigo, accion, fecha, usuario, descripcion, cantidad, estado, print) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                h.getIdentificador(), h.getMovSecuencia(), h.getClieCodigo(), h.getDocCodigo(), h.getAccion(), h.getFecha(),
                h.getUsuario(), h.getDescripcion(), h.getCantidad(), h.getEstado(), h.getPrint() ? 1 : 0);
    }

    @Override
    public void setHistoryPrinted(int movSecuencia, String accion) {
        // Marks every history row of the document that has that action, not just the latest one.
        execute("UPDATE history SET print = 1 WHERE mov_secuencia = ? AND accion = ?", movSecuencia, accion);
    }

    @Override
    public void deleteHistory(int id) {
        execute("DELETE FROM history WHERE id = ?", id);
    }

    @Override
    public void replaceReturnHistory(int oldIdentificador, int identificador, String accion) {
        // Only rows with action DP or DC move to the new identificador and take the new action.
        // With (7, 9, "DC"), rows (7, DP) and (7, DC) both become (9, DC), while a row with
        // identificador 7 and any other action is left alone.
        execute("UPDATE history SET identificador = ?, accion = ? WHERE identificador = ? AND accion IN ('DP', 'DC')", identificador, accion, oldIdentificador);
    }
}
