// Stands in for Fresco's PipelineDraweeControllerBuilder under its obfuscated name.
package c.e.f.a.a;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

public class f_2 extends PipelineDraweeControllerBuilder {
}
