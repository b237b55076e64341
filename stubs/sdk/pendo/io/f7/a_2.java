/*
 * Stand-in for a value type of the in-app guidance SDK (sdk.pendo.io), which no registry here
 * serves; app.http.ContentTypeMapper's apply takes it.
 */
package sdk.pendo.io.f7;

public class a_2 {
}
