/*
 * Listener that reports a stop and dispatches an action with a service registry and chain handler.
 */
package driver.listener;

import pointerinput.ChainHandler;

import view.ViewState;

import registry.ServiceRegistry;

public interface CollectionListener extends ViewState {
   void notifyStopped();

   void dispatchAction(ServiceRegistry services, ChainHandler queue);
}
