/*
 * Zero-argument Kotlin function that defers ServiceHub.fetch on the held ServiceHub until it is
 * invoked.
 */
package app.eldania;

import kotlin.jvm.functions.Function0;

public class LazySupplier implements Function0{
	public final ServiceHub repo;
	
	public LazySupplier(ServiceHub x){
		repo=x;
	}
	@Override
	public Object invoke(){
		return ServiceHub.fetch(repo);
	}
}
