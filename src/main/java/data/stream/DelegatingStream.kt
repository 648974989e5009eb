/*
 * Combines several roles chosen by constructor and kind. As a wrapper it forwards stream reads,
 * peeks, skips and track or seek-map output to whatever instance holds, subtracting offset from
 * reported positions and lengths; each method casts instance to the type it needs, so only calls
 * matching the wrapped object work. As a bit sequence, words chain through instance, bit i living
 * at bit i mod 64 of word i / 64. zza instead records a request statistic in a database.
 */
package data.stream

import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.ads.internal.util.zzg
import com.google.android.gms.internal.ads.AD
import com.google.android.gms.internal.ads.A_2
import com.google.android.gms.internal.ads.B_2
import com.google.android.gms.internal.ads.K_2
import com.google.android.gms.internal.ads.Q_2
import com.google.android.gms.internal.ads.n0_2
import com.google.android.gms.internal.ads.ot
import com.google.android.gms.internal.ads.pt
import com.google.android.gms.internal.ads.q6_2
import com.google.android.gms.internal.ads.qt
import com.google.android.gms.internal.ads.zo
import handle.ResourceHandle
import media.common.ArgumentChecks
import media.extract.SeekTable
import media.extract.StreamInput
import media.extract.StreamOutput
import media.extract.TrackSink
import streams.ByteSource
import support.NullChecks

/**
 * Forwards calls to [instance], reporting positions relative to [offset].
 * Instances of kind 4 instead act as a chained 64-bit bit set, with [instance] as the next word.
 */
class DelegatingStream : StreamInput, StreamOutput, A_2, B_2, qt {
  val kind: Int
  /**
   * The base subtracted from forwarded positions, or in a bit-set word the 64 bits themselves.
   */
  var offset: Long = 0L
  /**
   * The object calls are forwarded to, or the next bit-set word, null at the chain's end.
   */
  var instance: Any? = null

  constructor(offset: Long, instance: Any?, kind: Int) {
    this.kind = kind
    this.offset = offset
    this.instance = instance
  }

  constructor(input: A_2, offset: Long) {
    kind = 6
    instance = input
    ot.T(input.zzf() >= offset)
    this.offset = offset
  }

  constructor(instance: Any?, offset: Long, kind: Int) {
    this.kind = kind
    this.instance = instance
    this.offset = offset
  }

  constructor(handle: ResourceHandle) {
    kind = 3
    NullChecks.checkNotNull(handle)
    instance = handle
  }

  constructor(source: ByteSource) {
    kind = 11
    instance = source
    offset = 262144L
  }

  constructor(input: StreamInput, offset: Long) {
    kind = 1
    instance = input
    // The wrapped input must already be at or past offset, so positions reported here start at
    // zero or more.
    ArgumentChecks.checkArgument(input.position >= offset)
    this.offset = offset
  }

  constructor(kind: Int) {
    this.kind = kind
    // Kind 8 starts with an empty list, kind 10 with offset -1; any other kind, including a new
    // bit-set word, starts with all bits clear and no next word.
    when (kind) {
      8 -> instance = ArrayList<Any?>()
      10 -> {
        instance = null
        offset = -1L
      }
      else -> offset = 0L
    }
  }

  override fun skipFully(length: Int) {
    (instance as StreamInput).skipFully(length)
  }

  override fun track(id: Int, type: Int): TrackSink {
    return (instance as StreamOutput).track(id, type)
  }

  /**
   * The table goes to the output wrapped together with this object; the same table fills both of
   * the wrapper's table arguments.
   */
  override fun seekMap(seekTable: SeekTable) {
    (instance as StreamOutput).seekMap(OffsetSeekTable(this, seekTable, seekTable))
  }

  fun clearBit(index: Int) {
    // Higher indexes go down the chain less 64; with no next word the bit is already clear, so
    // nothing is created.
    if (index >= 64) {
      (instance as DelegatingStream?)?.clearBit(index - 64)
      return
    }
    offset = offset and (1L shl index).inv()
  }

  /**
   * Counts set bits strictly below index across the chain, whole words ahead adding their full
   * popcount; e.g. word 0b1011 with index 2 gives 2.
   */
  fun countBitsBefore(index: Int): Int {
    val child = instance as DelegatingStream?
    if (child == null) {
      // Needed because shl uses only the low six bits of its shift, so 1L shl 64 is 1 and the mask
      // would count nothing.
      if (index >= 64) {
        return java.lang.Long.bitCount(offset)
      }
      return java.lang.Long.bitCount(offset and ((1L shl index) - 1L))
    }
    if (index < 64) {
      return java.lang.Long.bitCount(offset and ((1L shl index) - 1L))
    }
    val childCount = child.countBitsBefore(index - 64)
    return java.lang.Long.bitCount(offset) + childCount
  }

  fun ensureChild() {
    // Appends a fresh kind 4 word, so recursion past 64 always has a target.
    if ((instance as DelegatingStream?) == null) {
      instance = DelegatingStream(4)
    }
  }

  fun getBit(index: Int): Boolean {
    // Reading past the chain appends zeroed words rather than failing, so a read can grow the
    // chain.
    if (index >= 64) {
      ensureChild()
      return (instance as DelegatingStream).getBit(index - 64)
    }
    return (offset and (1L shl index)) != 0L
  }

  /**
   * Inserts a single bit into the sequence at the given [index].  Any bits
   * from [index] upwards are shifted left by one spot, and the bit at
   * [index] is set to [value].
   */
  fun insertBit(index: Int, value: Boolean) {
    if (index >= 64) {
      ensureChild()
      (instance as DelegatingStream).insertBit(index - 64, value)
      return
    }

    val current = offset
    // The top bit is saved before the shift drops it; it is carried into bit 0 of the next word.
    val lastbit = (current and Long.MIN_VALUE) != 0L
    val mask = (1L shl index) - 1L

    // Bits below index stay, the rest move up one; e.g. word 0b101, index 1 gives 0b1001 before
    // bit 1 is written.
    offset = ((current and mask.inv()) shl 1) or (current and mask)
    if (value) setBit(index) else clearBit(index)

    // Small optimization to skip ensureChild() when we don't have to.
    if (!lastbit && (instance as DelegatingStream?) == null) return
    // Once a next word exists the carry goes in even when false, since every later bit must still
    // shift up one.
    ensureChild()
    (instance as DelegatingStream).insertBit(0, lastbit)
  }

  fun removeBit(index: Int): Boolean {
    if (index >= 64) {
      // Removing past the chain appends zeroed words and returns false; words are never dropped.
      ensureChild()
      return (instance as DelegatingStream).removeBit(index - 64)
    }

    val mask = 1L shl index
    val current = offset
    val value = (current and mask) != 0L

    val shc = current and mask.inv()
    offset = shc
    val lowMask = mask - 1L
    // Clearing the removed bit first makes the rotate leave bit 63 clear for the next word's
    // carry; e.g. word 0b1101, index 2 gives 0b101 and returns true.
    offset = (shc and lowMask) or java.lang.Long.rotateRight(lowMask.inv() and shc, 1)

    // If we have a child, then its lowest bit moves into the highest bit of this word.
    val child = instance as DelegatingStream?
    if (child != null) {
      if (child.getBit(0)) {
        setBit(63)
      }
      (instance as DelegatingStream).removeBit(0)
    }

    return value
  }

  /**
   * Zeroes every word but keeps the chain's length.
   */
  fun clearAll() {
    offset = 0L
    (instance as DelegatingStream?)?.clearAll()
  }

  fun setBit(index: Int) {
    // Indexes of 64 and up grow the chain as needed.
    if (index >= 64) {
      ensureChild()
      (instance as DelegatingStream).setBit(index - 64)
      return
    }
    offset = offset or (1L shl index)
  }

  override fun peekFully(start: Int, length: Int, buffer: ByteArray) {
    (instance as StreamInput).peekFully(start, length, buffer)
  }

  override fun b(length: Int) {
    (instance as A_2).b(length)
  }

  override fun c(length: Int) {
    (instance as A_2).c(length)
  }

  override fun readFully(buffer: ByteArray, start: Int, length: Int, allowEndOfInput: Boolean): Boolean {
    return (instance as StreamInput).readFully(buffer, start, length, allowEndOfInput)
  }

  override fun peek(start: Int, length: Int, buffer: ByteArray): Int {
    return (instance as StreamInput).peek(start, length, buffer)
  }

  override fun g() {
    (instance as B_2).g()
  }

  /**
   * E.g. an inner position of 1000 with offset 200 is reported as 800; peek position, length and
   * the zzd, zze, zzf values shift the same way.
   */
  override fun getPosition(): Long {
    return (instance as StreamInput).position - offset
  }

  override fun h(start: Int, length: Int, buffer: ByteArray): Int {
    return (instance as A_2).h(start, length, buffer)
  }

  override fun i(buffer: ByteArray, start: Int, length: Int, allowEndOfInput: Boolean): Boolean {
    return (instance as A_2).i(buffer, start, length, allowEndOfInput)
  }

  override fun skipFully(length: Int, allowEndOfInput: Boolean): Boolean {
    return (instance as StreamInput).skipFully(length, allowEndOfInput)
  }

  override fun peekFully(buffer: ByteArray, start: Int, length: Int, allowEndOfInput: Boolean): Boolean {
    return (instance as StreamInput).peekFully(buffer, start, length, allowEndOfInput)
  }

  override fun getPeekPosition(): Long {
    return (instance as StreamInput).peekPosition - offset
  }

  override fun n(buffer: ByteArray, start: Int, length: Int, allowEndOfInput: Boolean): Boolean {
    return (instance as A_2).n(buffer, start, length, allowEndOfInput)
  }

  override fun advancePeekPosition(length: Int) {
    (instance as StreamInput).advancePeekPosition(length)
  }

  override fun p(start: Int, length: Int, buffer: ByteArray) {
    (instance as A_2).p(start, length, buffer)
  }

  override fun skip(length: Int): Int {
    return (instance as StreamInput).skip(length)
  }

  override fun read(buffer: ByteArray, start: Int, length: Int): Int {
    return (instance as StreamInput).read(buffer, start, length)
  }

  override fun readFully(buffer: ByteArray, start: Int, length: Int) {
    (instance as StreamInput).readFully(buffer, start, length)
  }

  override fun endTracks() {
    (instance as StreamOutput).endTracks()
  }

  override fun t(id: Int, type: Int): Q_2 {
    return (instance as B_2).t(id, type)
  }

  override fun toString(): String {
    return when (kind) {
      // Prints the last word first, joined by "xx", so higher bits read leftmost; toBinaryString
      // drops each word's leading zeros, so a word's width varies.
      4 -> if ((instance as DelegatingStream?) == null) java.lang.Long.toBinaryString(offset) else (instance as DelegatingStream).toString() + "xx" + java.lang.Long.toBinaryString(offset)
      else -> super.toString()
    }
  }

  override fun u(start: Int, length: Int, buffer: ByteArray) {
    (instance as A_2).u(start, length, buffer)
  }

  override fun getLength(): Long {
    return (instance as StreamInput).length - offset
  }

  override fun w(start: Int, length: Int, buffer: ByteArray): Int {
    return (instance as A_2).w(start, length, buffer)
  }

  override fun y(seekMap: K_2) {
    val wrapped = n0_2(this, seekMap, seekMap)
    (instance as B_2).y(wrapped)
  }

  override fun resetPeekPosition() {
    (instance as StreamInput).resetPeekPosition()
  }

  override fun zza(o: Any?): Any? {
    // Needs instance to be the owner and the argument an SQLiteDatabase; when the owner's zzN()
    // check is false it adds one to the total_requests row, then passes offset and bytes built
    // from it on with the database. It always returns null.
    val owner = instance as zo
    val database = o as SQLiteDatabase
    if (!(owner.a as zzg).zzN()) {
      val value = offset
      val builder: AD = q6_2.L()
      builder.d()
      q6_2.H(builder.b as q6_2, value)
      val bytes = (builder.b() as q6_2).d()
      database.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'")
      pt.C(database, value, bytes)
    }
    return null
  }

  override fun zzc(): Int {
    return (instance as A_2).zzc()
  }

  override fun zzd(): Long {
    return (instance as A_2).zzd() - offset
  }

  override fun zze(): Long {
    return (instance as A_2).zze() - offset
  }

  override fun zzf(): Long {
    return (instance as A_2).zzf() - offset
  }

  override fun zzj() {
    (instance as A_2).zzj()
  }
}
