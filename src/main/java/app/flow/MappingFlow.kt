/*
 * Wraps an upstream flow so that collecting it applies a numeric kind transformation. Kinds 0 to
 * 13 route values through a MappingCollector with that same kind, and any other kind goes through
 * d1_2 instead. Nothing runs until collect is called, and each call builds a new collector around
 * the downstream one.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mu.d1_2

// Collects [upstream] through a [MappingCollector] of the same kind.
class MappingFlow(val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> upstream.collect(MappingCollector(collector, 0))
      1 -> upstream.collect(MappingCollector(collector, 1))
      2 -> upstream.collect(MappingCollector(collector, 2))
      3 -> upstream.collect(MappingCollector(collector, 3))
      4 -> upstream.collect(MappingCollector(collector, 4))
      5 -> upstream.collect(MappingCollector(collector, 5))
      6 -> upstream.collect(MappingCollector(collector, 6))
      7 -> upstream.collect(MappingCollector(collector, 7))
      8 -> upstream.collect(MappingCollector(collector, 8))
      9 -> upstream.collect(MappingCollector(collector, 9))
      10 -> upstream.collect(MappingCollector(collector, 10))
      11 -> upstream.collect(MappingCollector(collector, 11))
      12 -> upstream.collect(MappingCollector(collector, 12))
      // MappingCollector has no case for 13, so this kind only drops null values.
      13 -> upstream.collect(MappingCollector(collector, 13))
      // Any other kind hands the collector a fresh counter shared across emissions.
      else -> { val idx = Ref.IntRef(); upstream.collect(d1_2(idx, collector)) }
    }
  }
}
