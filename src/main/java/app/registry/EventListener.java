/*
 * Callback contract for peer events: start, stop and error hand over a Callback2, while token and
 * transfer events carry data.
 */
package app.registry;

import callback.Callback2;
import peer.Peer;
import token.Token;

public interface EventListener {

    void onStart(Peer event, Callback2 callback);

    void onStop(Peer event, Callback2 callback);

    void onToken(Peer event, Token token);

    void onError(Peer event, Callback2 callback);

    void onTransfer(Peer event, Peer transferState, Token transferToken);
}
