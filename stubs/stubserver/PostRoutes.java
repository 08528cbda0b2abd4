/* Stand-in backend (not part of this project): the post endpoints. */
package stubserver;

class PostRoutes {
    static void register(StubServer s) {
    }
}
