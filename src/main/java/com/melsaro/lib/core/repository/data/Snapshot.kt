/*
 * Declares an empty marker interface with no members to implement.
 */
package com.melsaro.lib.core.repository.data

interface Snapshot
