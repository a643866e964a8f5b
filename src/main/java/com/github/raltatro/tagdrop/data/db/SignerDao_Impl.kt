package com.github.raltatro.tagdrop.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming", "ktlint:standard:no-consecutive-comments")
@Generated(value = arrayOf("androidx.room.RoomProcessor"))
class SignerDao_Impl(
    __db: RoomDatabase,
) : SignerDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfTrustedSigner: EntityInsertAdapter<TrustedSigner>

    init {
        this.__db = __db
        this.__insertAdapterOfTrustedSigner =
            object : EntityInsertAdapter<TrustedSigner>() {
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trusted_signers` (`signerIdHex`,`publicKey`,`label`,`firstSeenAt`) VALUES (?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: TrustedSigner,
                ) {
                    statement.bindText(1, entity.signerIdHex)
                    statement.bindBlob(2, entity.publicKey)
                    val _tmpLabel: String? = entity.label
                    if (_tmpLabel == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpLabel)
                    }
                    statement.bindLong(4, entity.firstSeenAt)
                }
            }
    }

    public override suspend fun insert(signer: TrustedSigner) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfTrustedSigner.insert(_connection, signer)
        }
    }

    public override suspend fun getBySignerId(signerIdHex: String): TrustedSigner? {
        val _sql = "SELECT * FROM trusted_signers WHERE signerIdHex = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, signerIdHex)
                val _columnIndexOfSignerIdHex: Int = getColumnIndexOrThrow(_stmt, "signerIdHex")
                val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfFirstSeenAt: Int = getColumnIndexOrThrow(_stmt, "firstSeenAt")
                val _result: TrustedSigner?
                if (_stmt.step()) {
                    val _tmpSignerIdHex: String
                    _tmpSignerIdHex = _stmt.getText(_columnIndexOfSignerIdHex)
                    val _tmpPublicKey: ByteArray
                    _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
                    val _tmpLabel: String?
                    if (_stmt.isNull(_columnIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    }
                    val _tmpFirstSeenAt: Long
                    _tmpFirstSeenAt = _stmt.getLong(_columnIndexOfFirstSeenAt)
                    _result = TrustedSigner(_tmpSignerIdHex, _tmpPublicKey, _tmpLabel, _tmpFirstSeenAt)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAll() {
        val _sql = "DELETE FROM trusted_signers"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
