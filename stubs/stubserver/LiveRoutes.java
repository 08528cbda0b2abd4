/* Stand-in backend (not part of this project): the live endpoints. */
package stubserver;

class LiveRoutes {
    static void register(StubServer s) {
    }
}
