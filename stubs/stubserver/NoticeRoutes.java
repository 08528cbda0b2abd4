/* Stand-in backend (not part of this project): the notice endpoints. */
package stubserver;

class NoticeRoutes {
    static void register(StubServer s) {
    }
}
