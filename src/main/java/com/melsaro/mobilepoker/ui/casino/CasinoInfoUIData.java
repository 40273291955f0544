/*
 * Immutable list item for one casino in the casino lobby. It copies the name, landing URL, logo
 * and parameter data from the server's CasinoInfoData and records the item's position in the list.
 */
package com.melsaro.mobilepoker.ui.casino;

import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoParametersData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CasinoInfoUIData extends RecyclerData implements Serializable {
  private final String name;
  private final String landingUrl;
  private final String logo;
  private final CasinoInfoParametersData casinoInfoParametersData;

  /**
   * Keeps a reference to the same parameter object as the source data rather than a copy.
   */
  protected CasinoInfoUIData(int position, CasinoInfoData data) {
    super(position);
    this.name = data.getName();
    this.landingUrl = data.getLandingUrl();
    this.logo = data.getLogo();
    this.casinoInfoParametersData = data.getCasinoInfoParametersData();
  }

  /**
   * A null list gives null rather than an empty list. Positions follow list order from 0, so three
   * casinos get 0, 1 and 2.
   */
  public static List<CasinoInfoUIData> create(List<CasinoInfoData> casinos){
    if (casinos == null) return null;

    List<CasinoInfoUIData> result = new ArrayList<>();

    int position = 0;
    for (CasinoInfoData casinoInfoData : casinos){
      result.add(new CasinoInfoUIData(position, casinoInfoData));
      position++;
    }

    return result;
  }

  public String getName() {
    return name;
  }

  public String getLandingUrl() {
    return landingUrl;
  }

  public String getLogo() {
    return logo;
  }

  public CasinoInfoParametersData getCasinoInfoParametersData() {
    return casinoInfoParametersData;
  }

  /**
   * Position is left out, so two items with the same four fields are equal even at different
   * positions.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CasinoInfoUIData casinoInfoUIData = (CasinoInfoUIData) o;
    return Objects.equals(name, casinoInfoUIData.name) &&
        Objects.equals(landingUrl, casinoInfoUIData.landingUrl) &&
        Objects.equals(logo, casinoInfoUIData.logo) &&
      Objects.equals(casinoInfoParametersData, casinoInfoUIData.casinoInfoParametersData);
  }

  /**
   * Hashes the same four fields as equals, so equal items always have equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, landingUrl, logo, casinoInfoParametersData);
  }
}
