/*
 * Declares no members, so implementing or referencing it adds nothing.
 */
package com.galrazo.athkari.data.kv;

public interface Constants {
}
