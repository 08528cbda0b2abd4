/* Stand-in backend (not part of this project): the task endpoints. */
package stubserver;

class TaskRoutes {
    static void register(StubServer s) {
    }
}
