/* Part of the gateway replacement (see Gateway): the order part's APIs (orders, payment links, the signed doctor), state in gateway/order.json. */
package gateway;

final class OrderApis {

    static void register() {
    }
}
