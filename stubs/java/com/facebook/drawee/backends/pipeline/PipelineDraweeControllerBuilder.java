// Stands in for Fresco's PipelineDraweeControllerBuilder.
package com.facebook.drawee.backends.pipeline;

import c.e.f.c.e_2;

public class PipelineDraweeControllerBuilder extends e_2 {
}
