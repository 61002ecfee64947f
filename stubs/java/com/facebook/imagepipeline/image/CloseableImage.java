// Stands in for Fresco's CloseableImage, named only in subscriber signatures.
package com.facebook.imagepipeline.image;

public class CloseableImage {
}
