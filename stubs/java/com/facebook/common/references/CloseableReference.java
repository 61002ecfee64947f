// Stands in for Fresco's CloseableReference, named only in subscriber signatures.
package com.facebook.common.references;

public class CloseableReference<T> {
}
