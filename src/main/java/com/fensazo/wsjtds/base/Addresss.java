/*
 * Holds the status, message and Result of the IP location reply; only province and city are
 * exposed, and CommonUtils compares them with region names.
 */
package com.fensazo.wsjtds.base;

/**
 * Reply of the IP location service: the country, province and city of an IP.
 */
public class Addresss {
    private int status;
    private String msg;
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String ip;
        private String country;
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }

    @Override
    public String toString() {
        // Without a result it prints the status and message; otherwise the IP, country, province
        // and city, separated by spaces.
        return result == null ? "status=" + status + " msg=" + msg
                : result.ip + " " + result.country + " " + result.province + " " + result.city;
    }
}
