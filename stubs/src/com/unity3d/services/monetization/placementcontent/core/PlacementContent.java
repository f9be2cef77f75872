// Stand-in for the Unity Ads SDK: own code written from this app's calls.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
}
