package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The key under which ExecutorHolder.putAnnotation stores a field's annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationKey {}
