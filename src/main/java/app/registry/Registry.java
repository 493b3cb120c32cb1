/*
 * Static entry point that returns whatever InstanceHolder.getInstance() supplies.
 */
package app.registry;

public abstract class Registry {
    public final static RegistryInstance getInstance(){
        return InstanceHolder.getInstance();
    }
}
