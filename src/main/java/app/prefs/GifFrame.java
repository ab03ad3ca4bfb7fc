package app.prefs;

/**
 * One frame of a GIF as ImageHeader keeps it. Glide keeps its own GifFrame package-private, and
 * nothing here reads a frame's fields, so it has none.
 */
class GifFrame {
}
