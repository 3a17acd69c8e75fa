// Stand-in for retrofit2.http.GET (shrunk name http.annotations.d): marks a service method as a GET call.
package http.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface d {
}
