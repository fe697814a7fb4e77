/*
 * Holds two queues of pending orders, product orders in orders and plain order-id entries in
 * newTljOrder, and lets a caller walk through them one at a time. getNextOrder peeks at a head,
 * and removeOrder then drops the head of the list that matches the returned object's type, so the
 * two must be called in that order. A null list counts as empty everywhere.
 */
package com.obraren.vipgift.main.mall.bean;

import java.util.List;

public class OrderRedpacketBean {

    private List<Order> newTljOrder;
    private List<OrderProduct> orders;

    /**
     * Sums both list sizes, counting a null list as zero; for example, 2 product orders and 1
     * order-id entry give 3.
     */
    public int getTotalNum() {
        int size = 0;
        if (orders != null) {
            size += orders.size();
        }

        if (newTljOrder != null) {
            size += newTljOrder.size();
        }

        return size;
    }

    /**
     * Returns the head of orders while it has an element, then the head of newTljOrder, then null;
     * nothing is removed, so repeated calls return the same object.
     */
    public Object getNextOrder() {

        if (orders != null && orders.size() > 0) {
            return orders.get(0);
        } else if (newTljOrder != null && newTljOrder.size() > 0) {
            return newTljOrder.get(0);
        }

        return null;
    }

    /**
     * Only the argument's type is used: an OrderProduct removes index 0 of orders, and anything
     * else, null included, removes index 0 of newTljOrder. The chosen list must be non-empty,
     * because remove(0) on an empty list throws.
     */
    public void removeOrder(Object order) {
        if (order instanceof OrderProduct) {
            if (orders != null) {
                orders.remove(0);
            }
        } else {
            if (newTljOrder != null) {
                newTljOrder.remove(0);
            }
        }
    }


    public List<OrderProduct> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderProduct> orders) {
        this.orders = orders;
    }

    public List<Order> getNewTljOrder() {
        return newTljOrder;
    }

    public void setNewTljOrder(List<Order> newTljOrder) {
        this.newTljOrder = newTljOrder;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing OrderRedpacketBean.
     */
    public class Order {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    public class OrderProduct {
        private long id;
        private String busiid;
        private String createtime;
        private String tkTitle;
        private String tkImg;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getBusiid() {
            return busiid;
        }

        public void setBusiid(String busiid) {
            this.busiid = busiid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTkTitle() {
            return tkTitle;
        }

        public void setTkTitle(String tkTitle) {
            this.tkTitle = tkTitle;
        }

        public String getTkImg() {
            return tkImg;
        }

        public void setTkImg(String tkImg) {
            this.tkImg = tkImg;
        }
    }
}
