package ads.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ДЛя рефлексии аннотации
 * Доступна во время выполнения, применяется к типам и полям.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ReflectionMarker {

  boolean enabled() default true;

  // targetClass has no default, so every use must name it. enabled defaults to true.
  Class<?> targetClass();
}
