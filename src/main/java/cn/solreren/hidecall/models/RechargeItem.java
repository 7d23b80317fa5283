/*
 * Read-only plan record filled from JSON; every field is boxed or a String, so any value the
 * answer leaves out reads as null rather than zero, and must be checked before unboxing.
 */
package cn.solreren.hidecall.models;

/**
 * A recharge plan: its price (money) and what is paid for it (realMoney).
 */
public class RechargeItem {
    private Integer id;
    private String agentId;
    private String name;
    private Double money;
    private Double realMoney;

    public Integer getId() {
        return id;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getName() {
        return name;
    }

    public Double getMoney() {
        return money;
    }

    public Double getRealMoney() {
        return realMoney;
    }
}
