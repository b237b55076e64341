/*
 * Stand-in for a function type of the in-app guidance SDK (sdk.pendo.io), which no registry here
 * serves; app.http.ContentTypeMapper implements it.
 */
package sdk.pendo.io.d6;

public interface h_2 {
    Object apply(Object obj);
}
