/*
 * Single accessor through which an implementer exposes its RootScope.
 */
package app.scope;

public interface RootScopeOwner {

    RootScope getRootScope();
}
