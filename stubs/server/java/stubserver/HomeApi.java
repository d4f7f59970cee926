// Stand-in for the app's backend, which can't be had here: the paths of the home tab and the city picker.
package stubserver;

final class HomeApi {

    private HomeApi() {
    }

    static void routes(StubServer s) {
    }
}
