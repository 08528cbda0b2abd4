/* Stand-in backend (not part of this project): the wallet endpoints. */
package stubserver;

class WalletRoutes {
    static void register(StubServer s) {
    }
}
