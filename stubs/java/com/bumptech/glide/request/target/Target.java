// Stands in for Glide's Target; the stand-in loads only into ImageViews and passes no target to listeners.
package com.bumptech.glide.request.target;

public interface Target<R> {
}
