package windowmetrics

import android.graphics.Rect

import geometry.Bounds

import viewutil.WindowInsetsCompat

class WindowMetrics(
    /**
     * The area of the window.
     */
    private val _bounds: Bounds,
    _windowInsetsCompat: WindowInsetsCompat
) {
  /**
   * The insets of the window.
   */
  val windowInsetsCompat: WindowInsetsCompat
  /**
   * Builds a new Rect on every read, so callers may mutate the result without changing this
   * object's bounds.
   */
  val bounds: android.graphics.Rect
    get() = Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Compares exact runtime classes, so a subclass instance never equals a plain WindowMetrics
    // even with the same bounds and insets.
    if (other?.javaClass != WindowMetrics::class.java) {
      return false
    }
    val that = other as WindowMetrics
    if (_bounds != that._bounds) {
      return false
    }

    return windowInsetsCompat == that.windowInsetsCompat
  }

  override fun hashCode(): Int {
    var result = _bounds.hashCode()
    // Combines both fields equals uses, keeping equal objects' hash codes equal.
    result = 31 * result + windowInsetsCompat.hashCode()
    return result
  }

  override fun toString(): String {
    return "WindowMetrics( " +
        "bounds=" + _bounds + ", " +
        "windowInsetsCompat=" + windowInsetsCompat + ")"
  }

  /**
   * An object holding the bounds and insets of a [android.view.Window].
   *
   * @param _bounds the area of the window.
   * @param _windowInsetsCompat the insets of the window.
   */
  init {
    this.windowInsetsCompat = _windowInsetsCompat
  }
}
