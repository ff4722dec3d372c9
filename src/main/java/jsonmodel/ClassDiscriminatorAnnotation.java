// Stand-in for kotlinx.serialization.json.JsonClassDiscriminator (a shrunk name): names the discriminator key of one
// polymorphic hierarchy; Impl is the instance a descriptor carries.
package jsonmodel;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminatorAnnotation {
    String discriminator();

    final class Impl implements ClassDiscriminatorAnnotation {
        public final String discriminator;

        public Impl(String discriminator) {
            this.discriminator = discriminator;
        }

        @Override
        public String discriminator() {
            return discriminator;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return ClassDiscriminatorAnnotation.class;
        }
    }
}
