// Stand-in for GeckoLib's data ticket: a typed key for per-instance render data.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<?> objectType) {
    public static <D> DataTicket<D> create(String id, Class<? super D> objectType) {
        return new DataTicket<>(id, objectType);
    }
}
