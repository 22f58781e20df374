/*
 * Zero-argument Kotlin function that captures a ServiceHub and a Config and, when invoked, returns
 * ServiceHub.resolve applied to them in that order.
 */
package app.eldania;

import kotlin.jvm.functions.Function0;
import ml.Config;

public class PairSupplier implements Function0{
	public final ServiceHub repo;
	public final Config key;
	
	public PairSupplier(ServiceHub x,Config y){
		repo=x;key=y;
	}
	@Override
	public Object invoke(){
		return ServiceHub.resolve(repo,key);
	}
}
