/*
 * Handles one extra field by tag and size, acting only on tag 0x0001, which it accepts once and
 * only with size 24.
 */
package nn

import app.io.buffer.f0_2
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class p_2(
  private val a: Ref.ObjectRef<Long?>,
  private val c: Ref.ObjectRef<Long?>,
  private val d: Ref.ObjectRef<Long?>,
  private val b: f0_2,
) : Function2<Int, Long, Unit> {
  override fun invoke(tag: Int, size: Long) {
    if (tag == 0x0001) {
      // a stays null until the first 0x0001 record, so a second one throws.
      if (a.element != null) {
        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
      }
      if (size != 24L) {
        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
      }

      // Fills a, c and d in that order from three b.d() calls.
      a.element = b.d()
      c.element = b.d()
      d.element = b.d()
    }
  }
}
