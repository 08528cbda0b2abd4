/* Stand-in backend (not part of this project): the home endpoints. */
package stubserver;

class HomeRoutes {
    static void register(StubServer s) {
    }
}
