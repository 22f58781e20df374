/*
 * Zero-argument Kotlin function that captures a Config and a ServiceHub and passes them, Config
 * first, to ServiceHub.lookup.
 */
package app.eldania;

import kotlin.jvm.functions.Function0;
import ml.Config;

public class ReversedPairSupplier implements Function0{
	public final Config key;
	public final ServiceHub repo;
	
	/**
	 * The constructor takes its arguments in the same Config-then-ServiceHub order that lookup
	 * uses.
	 */
	public ReversedPairSupplier(Config x,ServiceHub y){
		key=x;repo=y;
	}
	@Override
	public Object invoke(){
		return ServiceHub.lookup(key,repo);
	}
}
