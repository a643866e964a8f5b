/*
 * Room access to trusted_signers: suspend calls insert or replace a signer, look one up by id, or
 * clear all.
 */
package com.github.raltatro.tagdrop.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SignerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(signer: TrustedSigner)

    /**
     * Returns null when no signer has that id.
     */
    @Query("SELECT * FROM trusted_signers WHERE signerIdHex = :signerIdHex")
    suspend fun getBySignerId(signerIdHex: String): TrustedSigner?

    /** Drops every trusted signer in one statement. */
    @Query("DELETE FROM trusted_signers")
    suspend fun deleteAll()
}
