/*
 * Zero-argument Kotlin function that calls ServiceHub.findOwner on the held ServiceHub on every
 * invocation.
 */
package app.eldania;

import kotlin.jvm.functions.Function0;

public class OwnerSupplier implements Function0{
	public final ServiceHub repo;
	
	public OwnerSupplier(ServiceHub x){
		repo=x;
	}
	@Override
	public Object invoke(){
		return ServiceHub.findOwner(repo);
	}
}
