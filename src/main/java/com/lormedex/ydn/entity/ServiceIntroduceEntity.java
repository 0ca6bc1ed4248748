/*
 * Holds three independent text values, privilegeDescription, systemConfig and billingMethod, each
 * null until its setter runs. Getters return the stored String as is, and nothing here parses or
 * validates it.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class ServiceIntroduceEntity implements Serializable{
  private String privilegeDescription;
  private String systemConfig;
  private String billingMethod;

  public String getPrivilegeDescription() {
    return privilegeDescription;
  }

  public String getSystemConfig() {
    return systemConfig;
  }

  public String getBillingMethod() {
    return billingMethod;
  }

  public void setPrivilegeDescription(String privilegeDescription) {
    this.privilegeDescription = privilegeDescription;
  }

  public void setSystemConfig(String systemConfig) {
    this.systemConfig = systemConfig;
  }

  public void setBillingMethod(String billingMethod) {
    this.billingMethod = billingMethod;
  }
}
