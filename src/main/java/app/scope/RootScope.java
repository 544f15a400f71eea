/*
 * Builds the root of a scope tree: a Registry and a ModuleScope named "-Root-" that receives this
 * object. dispatchEvents reads the listener set of that scope and hands each handler its own
 * context.
 */
package app.scope;

import androidx.fragment.app.n0_2;

import events.EventHandler;

import java.util.HashSet;

import mapping.JsonAdapter;

import registry.Registry;

import scopes.ModuleScope;

public final class RootScope {

    public final Registry registry;

    public final ModuleScope root;

    public RootScope() {
        this.registry = new Registry(6);
        new JsonAdapter(9, null);
        // The registry field is assigned first, so it is already set when ModuleScope receives
        // this.
        ModuleScope moduleScope = new ModuleScope(
                "-Root-", true, this
        );
        this.root = moduleScope;
    }

    // Hands a new context to every handler registered on the root scope while it is enabled.
    public final void dispatchEvents() {
        ModuleScope moduleScope = root;
        if (moduleScope.enabled) {
            HashSet<EventHandler> listeners = (HashSet<EventHandler>) moduleScope.store.listeners;
            // An empty set skips the loop, and nothing is built.
            if (!listeners.isEmpty()) {
                for (EventHandler _event : listeners) {
                    // A new n0_2 is built for each handler, so handlers never share one instance.
                    _event.handle(new n0_2(
                            moduleScope.owner, moduleScope, null, 4
                    ));
                }
            }
        }
    }

}
